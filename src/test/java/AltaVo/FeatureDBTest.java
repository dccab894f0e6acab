/*
 * Checks that FeatureDB hands out ids 0, 1, 2 in first-seen order, returns the same id for a
 * repeated string, maps ids back to strings, and gives null for an idf until one is set.
 */
package AltaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FeatureDBTest {
	@Test
	public void ids_are_dense_and_go_both_ways() {
		FeatureDB db = new FeatureDB();
		assertEquals(0, db.get_id_by_string("$F_0$_seen"));
		assertEquals(1, db.get_id_by_string("$F_3$_to"));
		assertEquals(0, db.get_id_by_string("$F_0$_seen"));
		assertEquals(2, db.get_id_by_string("$F_7$_was"));
		assertEquals("$F_3$_to", db.get_string_by_id(1));
		assertNull(db.get_idf(1));
		db.set_idf(1, 1.5);
		assertEquals(1.5, db.get_idf(1), 0.0);
	}
}
