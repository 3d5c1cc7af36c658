/*
 * Checks how ModelBuffers interleaves a model with two frames of one vertex each. Each vertex
 * takes 13 floats: three of position, two of texture coordinates, four of color and four of tint.
 * Color and tint bytes are read unsigned, so -1 becomes 1 and 0 stays 0, and every frame reuses
 * the first frame's coordinates, colors and tints.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The interleaved vertex data of a model with several frames. */
public class ModelBuffersTest {

	@Test
	public void everyFrameTakesTheFirstFramesUvsColorsAndTints() {
		// Six floats with the frame count 2 make two frames of one three-float vertex.
		float[] positions = { 1, 2, 3, 4, 5, 6 };
		byte[] colors = { -1, 0, 0, -1 };
		byte[] tints = { 0, -1, 0, -1 };
		ModelBuffers model = new ModelBuffers(positions, new byte[0], null, null, tints,
				new float[] { .5f, .25f }, colors, new short[0], 2);

		// The second 13 floats repeat the first except for the position 4, 5, 6.
		assertArrayEquals(new float[] { 1, 2, 3, .5f, .25f, 1, 0, 0, 1, 0, 1, 0, 1,
				4, 5, 6, .5f, .25f, 1, 0, 0, 1, 0, 1, 0, 1 }, model.getBuffer(false), 0f);
	}
}
