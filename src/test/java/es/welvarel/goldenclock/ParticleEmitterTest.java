package es.welvarel.goldenclock;

import org.junit.Test;

/** An emitter is made and stepped on the caller's thread, so each call must return. */
public class ParticleEmitterTest {

	@Test(timeout = 5000)
	public void madeAndUpdatedWithoutHanging() {
		new ParticleEmitter(4).update(0.5f);
	}
}
