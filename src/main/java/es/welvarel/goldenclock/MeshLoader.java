/*
 * Keeps a per-instance HashMap of meshes by name, which isCached queries, and can build a fallback
 * mesh of one triangle in the y = 0 plane.
 */
package es.welvarel.goldenclock;

import java.io.InputStream;
import java.util.HashMap;

public class MeshLoader {

	private static InputStream inputStream;
	private HashMap cache = new HashMap();

	private String lastKey = null;

	private Object holder;

	public static ModelBuffers loadMesh(String name) {
		return null;
	}

	private ModelBuffers createDefaultMesh(String name) {
		float positions[] = { -1.0f, 0.0f, -1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, -1.0f };
		byte normals[] = new byte[9];
		// The signed-byte maximum sets the first normal component of each of the three vertices.
		normals[0] = Byte.MAX_VALUE;
		normals[3] = Byte.MAX_VALUE;
		normals[6] = Byte.MAX_VALUE;
		float txcoords[] = { -1.0f, -1.0f, 0.0f, 1.0f, 1.0f, -1.0f };
		// The array starts zero-filled, so the indices read 0,1,2,1,0,2: the second triangle
		// repeats the first with reversed winding, which keeps it visible from both sides under
		// back-face culling.
		short indices[] = new short[6];
		indices[1] = 1;
		indices[2] = 2;
		indices[3] = 1;
		indices[5] = 2;
		return new ModelBuffers(positions, normals, null, null, null, txcoords, null, indices, 1);
	}

	public void reset() {
	}

	public boolean isCached(String key) {
		return cache.containsKey(key);
	}
}
