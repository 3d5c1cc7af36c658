/*
 * Mocks GlInfo with real methods so that initialize runs its own code while each glGetString
 * answer is stubbed, with no GL context needed. The stubbed extension list names the vertex
 * half-float extension, so half-float support must read as true. The initialized flag is read
 * through a static method, so it is checked on the class.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GL facts read once a context is current; the GL calls themselves come from a subclass. */
@RunWith(RobolectricTestRunner.class)
public class GlInfoTest {

	@Test
	public void initializeReadsHalfFloatSupportFromTheExtensions() {
		// CALLS_REAL_METHODS means only the stubbed glGetString calls are faked; every other call
		// runs as written.
		GlInfo gl = mock(GlInfo.class, CALLS_REAL_METHODS);
		doReturn("vendor").when(gl).glGetString(GL10.GL_VENDOR);
		doReturn("renderer").when(gl).glGetString(GL10.GL_RENDERER);
		// Extensions come back as one space-separated string; the half-float name must be found
		// inside it.
		doReturn("GL_OES_vertex_half_float GL_OES_depth24").when(gl).glGetString(GL10.GL_EXTENSIONS);

		gl.initialize();
		assertTrue(gl.supportsHalfFloat());
		assertTrue(GlInfo.isInitialized());
	}
}
