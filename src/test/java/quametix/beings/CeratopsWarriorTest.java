/*
 * Plays text scenarios through the World stub and checks what it prints. Each scenario starts with
 * a 50-turn duel and an empty origin point. The spawned being always gets id 1, because the stub
 * numbers only the beings it spawns.
 */
package quametix.beings;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import quametix.world.World;

public class CeratopsWarriorTest {
	/**
	 * Играет сценарий через World и возвращает, что он напечатал.
	 */
	static String play(String scenario) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("game duel 50\npoint 0 0 0 0\n" + scenario).getBytes()));
		System.setOut(new PrintStream(bytes));
		try {
			World.main(new String[] { "quametix.beings.CeratopsWarrior" });
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void species() throws Exception {
		// The stub prints nothing for game or spawn, so the second line comes from the species
		// itself.
		assertEquals("Ceratops of commander\ngame duel maxTurns=50\n1: ACTION_BORN M=12.0 S=1.0\n",
				play("spawn 0 0\nenergy 9\nturn\n"));
	}

	@Test
	public void birthAndDeath() throws Exception {
		// Being 1 breeds child 2, then dies, which leaves one.
		play("spawn 0 0\nenergy 9\nturn\nevent 1 BEING_DEAD 0 0\n");
		assertEquals(1, CeratopsWarrior.currentCount);
	}

	@Test
	public void fighting() throws Exception {
		String world = "point 1 0 0 0\nbeing 7 commander 0 0 5\nbeing 9 rival 1 0 5\n";
		// With energy 11, the being attacks a rival in its own cell, or else moves to attack the
		// one next to it; with energy 9 it breeds instead.
		assertTrue(play(world + "being 8 rival 0 0 5\nspawn 0 0\nenergy 11\nturn\n").contains("1: ACTION_ATTACK 8"));
		assertTrue(play(world + "spawn 0 0\nenergy 11\nturn\n").contains("1: ACTION_MOVE_ATTACK 9"));
		assertTrue(play(world + "spawn 0 0\nenergy 9\nturn\n").contains("1: ACTION_BORN"));
	}

	@Test
	public void breeding() throws Exception {
		// Child 2, born on turn 1, acts only on turn 2, because the stub loops over a copy of the
		// live ids.
		assertTrue(play("spawn 0 0\nenergy 9.7\nturn\nturn\n").contains("2: ACTION_BORN M=14.4"));
	}

	@Test
	public void eating() throws Exception {
		// This point line replaces the empty origin and puts 5 food under the being.
		assertTrue(play("point 0 0 5 0\nspawn 0 0\nenergy 1\nturn\n").contains("1: ACTION_EAT 10.0"));
	}

	@Test
	public void moving() throws Exception {
		String turn = "spawn 0 0\nenergy 1\nturn\n";
		// Growth 2 beats an empty cell, food 9 beats food 5, and a lone neighbour is taken anyway.
		assertTrue(play("point 1 0 0 0\npoint 0 1 0 2\n" + turn).contains("1: ACTION_MOVE_TO (0,1)"));
		assertTrue(play("point 1 0 9 0\npoint 0 1 5 0\n" + turn).contains("1: ACTION_MOVE_TO (1,0)"));
		assertTrue(play("point 1 0 0 0\n" + turn).contains("1: ACTION_MOVE_TO (1,0)"));
	}

	@Test
	public void logs() throws Exception {
		String out = play("being 8 rival 0 0 5\nspawn 0 0\nevent 1 BEING_ATTACKED 8 3\nevent 1 BEING_ENERGY_GIVEN 7 5\n");
		assertTrue(out.contains("1: attacked by 8 of rival damage: 3.0\n1: got 5.0 energy from 7"));
	}

	@Test
	public void memoryIsHalved() throws Exception {
		// The only food lies under a commander being, and that being never acts.
		assertFalse(play("point 1 0 96.2 0\npoint -1 -1 0 0\npoint 0 -1 0 0\npoint 1 -1 0 0\npoint -1 0 0 0\n"
				+ "point -1 1 0 0\npoint 0 1 0 0\npoint 1 1 0 0\nbeing 5 commander 1 0 990\n"
				+ "spawn 0 0\nenergy 1\nturn\nturn\n").contains("ACTION_EAT"));
	}

	@Test(timeout = 5000)
	public void randomMoveEnds() throws Exception {
		// Three moves split the output into four pieces; the timeout catches a turn that never
		// returns.
		assertEquals(4, play("point 1 0 0 0\npoint 0 1 0 0\nspawn 0 0\nenergy 2\nturn\nturn\nturn\n")
				.split("ACTION_MOVE_TO").length);
	}
}
