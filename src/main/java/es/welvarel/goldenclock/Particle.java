/*
 * Per-particle state (speed, alive flag, age) for the slots of ParticleEmitter's fixed-size array.
 */
package es.welvarel.goldenclock;

public class Particle {

	public float speed = 0;
	public boolean alive = false;
	private float age = 0;

	public Particle(ParticleEmitter me) {

	}

	public boolean step(float delta) {
		return true;
	}
}
