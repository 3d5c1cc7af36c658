/*
 * Holds a model's per-vertex arrays and interleaves them into one float array. Positions and
 * signed normals are stored for every frame back to back, while texture coordinates and colors are
 * stored for one frame and reused. getBuffer builds the interleaved array lazily and caches it
 * together with the flag it was built with. fillVertexBuffer creates signedNormals, so a later
 * build appends a normal to each vertex.
 */
package es.welvarel.goldenclock;

import java.util.LinkedHashMap;

public class ModelBuffers {

    public String name;
    public LinkedHashMap attributes;

    /**
     * Interleaved array cached by buildBuffer; null until the first build.
     */
    private float[] buffer;
    /**
     * The colored flag of the last build, which getBuffer compares against.
     */
    private boolean builtWithFlag;
    public final float[] positions;
    public final byte[] packedNormals;
    public final byte[] unsignedColors;
    public final short[] indices;
    public byte[] signedNormals;
    public byte[] signedColors;
    public byte[] unsignedTints;
    public final float[] texCoords;
    /**
     * Number of frames stored back to back in positions and signedNormals; the other arrays hold
     * one frame's worth.
     */
    public final int frameCount;

    public ModelBuffers(float[] pos, byte[] packedNorm, byte[] signedNorms, byte[] signedCols, byte[] tints, float[] uvs, byte[] unsignedCols, short[] indices, int numFrames) {
        positions = pos;
        this.packedNormals = packedNorm;
        this.signedNormals = signedNorms;
        this.signedColors = signedCols;
        this.unsignedTints = tints;
        this.texCoords = uvs;
        this.unsignedColors = unsignedCols;
        this.indices = indices;
        this.frameCount = numFrames;
    }

    /**
     * Writes only byte 3 of vertex idx's four-byte normal. (byte) 129 wraps to -127, which
     * buildBuffer turns into -1.0. The other parameters are not read.
     */
    private static void setNormalW(byte[] signedNormals, float[] previous, float[] mid, byte[] packedNormals, int idx, int index) {
        signedNormals[(idx * 4) + 3] = (byte) 129;
    }

    private static void copyVertexData(float[] previous, float[] mid, float[] next, float[] pos, int idx, int i, int vCount, int start, int i1) {

    }

    /**
     * Replaces signedNormals with a zeroed array of four bytes per vertex per frame, then sets
     * each vertex's fourth byte while the first three stay 0. A buffer that is already cached is
     * not refreshed by this, so call buildBuffer afterwards.
     */
    public void fillVertexBuffer() {
        final int vCount = verticesPerFrame();
        float[] previous = new float[vCount * 3];
        float[] mid = new float[vCount * 3];
        signedNormals = new byte[vCount * 4 * frameCount];
        for (int i = 0; i < frameCount; i++) {
            // Set the w component of every packed normal in this frame.
            for (int v = 0; v < vCount; v++) {
                setNormalW(signedNormals, previous, mid, packedNormals, i * vCount + v, v);
            }
        }
    }

    public void buildBuffer(boolean colored) {
        // Counts positions once for all frames but each per-frame array once per frame, matching
        // the loop below, which reuses them through i % vCount.
        int size = positions.length + texCoords.length * frameCount;
        if (colored)
            size += packedNormals.length;
        if (unsignedColors != null)
            size += unsignedColors.length * frameCount;
        if (signedColors  != null)
            size += signedColors.length * frameCount;
        if (unsignedTints != null)
            size += unsignedTints.length * frameCount;
        if (signedNormals != null)
            size += signedNormals.length;
        buffer = new float[size];

        int idx = 0;
        final int totalVCount = verticesPerFrame() * frameCount;
        final int vCount = verticesPerFrame();

        // Each vertex gets 3 position floats and 2 texture coordinates, then 4 floats for each
        // optional array present, in this order.
        for (int i = 0; i < totalVCount; i++) {
            buffer[idx++] = positions[i * 3];
            buffer[idx++] = positions[(i * 3) + 1];
            buffer[idx++] = positions[(i * 3) + 2];

            // Index into the one-frame arrays: with 4 vertices per frame, vertex 5 reads the
            // texture coordinates and colors of vertex 1.
            int vc = i % vCount;

            buffer[idx++] = texCoords[vc * 2];
            buffer[idx++] = texCoords[(vc * 2) + 1];

            if (unsignedColors != null) {

                // & 0xff reads the byte as unsigned, so -1 becomes 255 and maps to 1.0.
                buffer[idx++] = (unsignedColors[vc * 4] & 0xff) / 255.0f; // R
                buffer[idx++] = (unsignedColors[(vc * 4) + 1] & 0xff) / 255.0f; // G
                buffer[idx++] = (unsignedColors[(vc * 4) + 2] & 0xff) / 255.0f; // B
                buffer[idx++] = (unsignedColors[(vc * 4) + 3] & 0xff) / 255.0f; // A
            }

            if (signedColors != null) {
                // Signed colors are copied as raw byte values, not normalized.
                buffer[idx++] = signedColors[vc * 4]; // R
                buffer[idx++] = signedColors[(vc * 4) + 1]; // G
                buffer[idx++] = signedColors[(vc * 4) + 2]; // B
                buffer[idx++] = signedColors[(vc * 4) + 3]; // A
            }

            if (unsignedTints != null)
			{
				buffer[idx++] = (unsignedTints[vc*4] & 0xff) / 255.0f; // R
				buffer[idx++] = (unsignedTints[vc*4+1] & 0xff) / 255.0f; // G
				buffer[idx++] = (unsignedTints[vc*4+2] & 0xff) / 255.0f; // B
				buffer[idx++] = (unsignedTints[vc*4+3] & 0xff) / 255.0f; // A
			}

            if (signedNormals != null) {
                buffer[idx++] = signedNormals[i * 4] / 127.0f; // Unpack the normals.
                buffer[idx++] = signedNormals[(i * 4) + 1] / 127.0f; // (2^7 -1).
                buffer[idx++] = signedNormals[(i * 4) + 2] / 127.0f;
                buffer[idx++] = signedNormals[(i * 4) + 3] / 127.0f;
            }
        }

        builtWithFlag = colored;

    }

    public int verticesPerFrame() {
        // Integer division: 24 floats over 2 frames gives 4 vertices. A frameCount of 0 throws
        // ArithmeticException.
        return positions.length / 3 / frameCount;
    }

    /**
     * Returns the cached array unless none exists or it was built with the other flag, so later
     * changes to the source arrays need an explicit buildBuffer.
     */
    public float[] getBuffer(boolean colored) {
        if (buffer == null || colored != builtWithFlag) {
            buildBuffer(colored);
        }

        return buffer;
    }
}
