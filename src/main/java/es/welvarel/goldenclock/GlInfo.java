/*
 * Declares an abstract OpenGL-style call surface that concrete subclasses implement, plus static
 * driver facts shared by every instance. A subclass instance calls initialize(), which uses its
 * own glGetString to read the vendor, renderer and extension strings and records whether
 * half-float vertex data is supported. Because these facts are static, one initialize() on any
 * instance fills them for all callers, and isInitialized() tells whether that has happened.
 */
package es.welvarel.goldenclock;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public abstract class GlInfo {

	private static int majorVersion, minorVersion;
	/**
	 * Public and static, so any code can read them; they stay null until initialize() runs.
	 */
	public static String renderer, vendor;
	private static String extensions;
	private static boolean halfFloatSupported;


	/**
	 * Set only as the last step of initialize(), so it becomes true only after the string fields
	 * are assigned.
	 */
	private static boolean initialized;

	private static void ensureInitialized()
	{
	}

	public static int getMajorVersion()
	{	ensureInitialized();
		return majorVersion;
	}

	public static int getMinorVersion()
	{	ensureInitialized();
		return minorVersion;
	}

	/**
	 * An instance method, yet it returns the shared static flag set by whichever instance ran
	 * initialize().
	 */
	public final boolean supportsHalfFloat()
	{	ensureInitialized();
		return halfFloatSupported;
	}

	public static boolean isInitialized()
	{	return initialized;
	}


	public abstract void glBlendFunc(int sfactor , int  dfactor
	);
	public abstract void glClearColor(float red, float  green , float  blue , float  alpha
	);
	public abstract void glClear( int mask
	);
	public abstract void glClearDepthf( float depth
	);
	public abstract void glClearStencil( int s
	);

	public abstract void glEnable( int cap
	);
	public abstract void glDisable( int cap
	);
	/**
	 * Takes an int offset rather than a client Buffer, as in the GLES form that reads from the
	 * array buffer bound with glBindBuffer.
	 */
	public abstract void glVertexAttribPointer(int index , int  size , int  type , boolean normalized , int  stride , int offset
	);
	public abstract void glBindTexture(int target , int texture
	);
	public abstract void glActiveTexture(int texture
	);
	public abstract void glUniform1f(int location, float x
	);
	public abstract void glUniform3f(int location, float x, float y, float z
	);
	public abstract void glUniform4f(int location, float x, float y, float z, float w
	);
	public abstract void glUniformMatrix4fv(int location, int count, boolean transpose, FloatBuffer value
	);
	public abstract void glTexParameterf(int target, int pname, float param
	);
	/**
	 * The int offset is a byte offset into the bound element array buffer, matching the GLES
	 * overload whose last argument is an int.
	 */
	public abstract void glDrawElements(int mode, int count, int type, int offset
	);
	public abstract void glLineWidth(float width
	);
	public abstract void glStencilMask(int mask
	);
	public abstract void glDepthMask(boolean flag
	);
	public abstract void glColorMask(boolean red, boolean green, boolean blue, boolean alpha
	);
	public abstract void glCullFace(int mode
	);

	public abstract void glDepthFunc(int func
	);

	public abstract void glViewport(int x, int y, int width, int height
	);


	public abstract int glCreateProgram(
	);
	public abstract void glGetIntegerv(int name, IntBuffer buffer
	);
	public abstract int glGetError(
	);
	public abstract String glGetString(int name
	);
	public abstract void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels
	);
	
	public abstract void glCompressedTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int imageSize, Buffer data
	);
	public abstract void glBufferData(int target, int size, Buffer data, int usage
	);
	public abstract void glBindBuffer(int target, int buffer
	);
	
	public abstract void glGenTextures(int count, IntBuffer buffer
	);
	
	public abstract void glGenBuffers(int count, IntBuffer buffer
	);
	
	public abstract String glGetShaderInfoLog(int shader
	);
	
	public abstract String glGetProgramInfoLog(int program
	);

	public abstract int glGetUniformLocation(int program, String id
	);
	public abstract int glGetAttribLocation(int program, String id
	);
	public abstract void glDeleteProgram(int program
	);

	public abstract void glUseProgram(int program
	);

	public abstract void glGetProgramiv(int program, int name, IntBuffer buffer
	);
	public abstract void glLinkProgram(int program
	);
	public abstract void glCompileShader(int shader
	);


	public abstract int glCreateShader(int type
	);
	public abstract void glGetShaderiv(int shader, int name, IntBuffer buffer
	);
	public abstract void glShaderSource(int shader, String source
	);
	public abstract void glAttachShader(int program, int shader
	);
	public abstract void glDetachShader(int program, int shader
	);
	public abstract void glDeleteShader(int shader
	);

	public abstract void glDeleteBuffers(int count, IntBuffer buffers
	);

	public abstract void glDeleteTextures(int count, IntBuffer textures
	);

	public abstract void glDisableVertexAttribArray(int attrib
	);
	public abstract void glEnableVertexAttribArray(int attrib
	);

	public abstract void glFinish(
	);
	private static int[] cachedInts;

	public static void flush()
	{
	}

	public static void release()
	{
	}

	public static boolean blockForever(int msTimeout)
	{	// never returns
		while (true)
		{
		}
	}



	/**
	 * Each glGetString call goes through the subclass, so this works only on an instance whose
	 * implementation can answer queries; a null result throws here before initialized is set.
	 */
	public final void initialize()
	{
		vendor = new String(glGetString(GL10.GL_VENDOR));
		renderer = new String(glGetString(GL10.GL_RENDERER));
		extensions = glGetString(GL10.GL_EXTENSIONS);
		// Plain substring test on the space-separated extension list: a string such as
		// "GL_OES_depth24 GL_OES_vertex_half_float" yields true.
		halfFloatSupported = extensions.contains("GL_OES_vertex_half_float");
		initialized = true;
	}

    public abstract void glPolygonOffset(float factor, float units
	);

    public abstract void glFrontFace(int side
	);


}
