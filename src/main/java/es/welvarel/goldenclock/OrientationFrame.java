/*
 * Holds count entries, each a position, an up vector and a forward vector of three floats, in flat
 * arrays that start zeroed, and formats one entry as text.
 */
package es.welvarel.goldenclock;

public class OrientationFrame{
    private final float[] positions;

    private final float[] ups;

    private final float[] forwards;
    private String label;
    public final int count;


    public OrientationFrame(int numVerts) {
        count = numVerts;
        positions = new float[count * 3];
        ups = new float[count * 3];
        forwards = new float[count * 3];
    }

    /**
     * Reads entry frameIdx at offset frameIdx × 3 in each array, so an index outside 0 to count -
     * 1 throws. toString uses entry 0, so a count of 0 throws.
     */
    public String describe(int frameIdx) {
        return "Tag Pos " + positions[frameIdx * 3] + " " + positions[(frameIdx * 3) + 1] + " " + positions[(frameIdx * 3) + 2] +
                "   Up: " + ups[frameIdx * 3] + " " + ups[(frameIdx * 3) + 1] + " " + ups[(frameIdx * 3) + 2] +
                "   Fw: " + forwards[frameIdx * 3] + " " + forwards[(frameIdx * 3) + 1] + " " + forwards[(frameIdx * 3) + 2];
    }

    @Override
    public String toString() {
        return describe(0);
    }

}
