/*
 * Holds an emitter's texture, shader and placement settings and a Particle array sized once by the
 * constructor; update turns elapsed time into a phase that cycles from 0 to count.
 */
package es.welvarel.goldenclock;

public class ParticleEmitter {

	public boolean enabled = true;

	protected String textureName = "plane_16x16";
	protected String shaderName = "p_basic";
	protected String maskName = "fifty_percent_grey";

	private int phase;

	private int tick;

	private static void init() {

	}

	public ParticleEmitter(int size) {
		this.particles = new Particle[size];

		tick++;
	}

		protected float scale = 1f;
		protected float spawnRate = .2f;
		protected float positionX = 0f;
		protected float positionY = 0;
		protected float rotation = 0;
	
		protected SettingsActivity owner = null;
		protected int count = 0;
		protected float emitRate = 20f;
		protected int offset = 0;

	private final Particle[] particles;

	private float accumulator = 0f;

	public void update(float delta) {
		// Requiring count > 0 keeps count + 1 from reaching 0 in the modulo below.
		if ((particles.length > 0) && (count > 0)) {
			accumulator += delta;

			// Example: an accumulator of 0.5 at emitRate 20 gives 10; with offset 0 and count 3,
			// 10 % 4 leaves phase 2.
			phase = (int) (accumulator * emitRate);
			phase += offset;
			phase = phase % (count + 1);
		}
	}

	public void addParticle(Particle particle) {

	}

	public void draw(InfoActivity me, float delta, float factor, float factor2) {
		for (int i = 0; i < particles.length; i++) {
		}
	}
}
