/*
 * Checks how AbbrItem turns context words into nine groups of feature keys, $F_0$ to $F_8$, and
 * into one text line. Words are added by signed position: negative on the left, positive on the
 * right, with 1 the nearest.
 */
package AltaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class AbbrItemTest {
	@Test
	public void get_feature_tf_gives_nine_groups() {
		AbbrItem item = new AbbrItem("pt", "patient", "to the", "was");
		item.add_context(-1, "the");
		item.add_context(-2, "to");
		item.add_context(1, "was");
		Map<String, Integer> tf = item.get_feature_tf();
		// Group 0 holds every word from both sides. Groups 1 and 5 hold each side's words, 2 and 6
		// add each word's position, 3 and 7 hold the nearest word, and 4 and 8 its word type.
		assertEquals(Set.of("$F_0$_the", "$F_0$_to", "$F_0$_was",
				"$F_1$_L_the", "$F_1$_L_to", "$F_2$_L_1_the", "$F_2$_L_2_to", "$F_3$_the", "$F_4$_LETTER",
				"$F_5$_R_was", "$F_6$_R_1_was", "$F_7$_was", "$F_8$_LETTER"), tf.keySet());
		assertTrue(tf.values().stream().allMatch(v -> v == 1));
		
		AbbrItem right_only = new AbbrItem("pt", "patient", "", "was");
		// Adding a null word returns -1. With no left word, each of groups 1 to 4 holds a single
		// NULL key.
		assertEquals(-1, right_only.add_context(-1, null));
		right_only.add_context(1, "was");
		assertEquals(Set.of("$F_0$_was", "$F_1$_NULL", "$F_2$_NULL", "$F_3$_NULL", "$F_4$_NULL",
				"$F_5$_R_was", "$F_6$_R_1_was", "$F_7$_was", "$F_8$_LETTER"), right_only.get_feature_tf().keySet());
	}
	
	@Test
	public void to_string_writes_the_feature_line() {
		AbbrItem item = new AbbrItem("pt", "patient", "the", "was seen");
		item.add_context(-1, "the");
		item.add_context(1, "was");
		item.add_context(2, "seen");
		// The line is the quoted left and right text, then abbr~|~sense, then ~|||~ and the groups
		// joined by ~||~. Keys inside a group are joined by ~|~ in sorted order, so R_seen comes
		// before R_was.
		assertEquals("'the'\t'was seen'\tpt~|~patient~|||~$F_0$_seen~|~$F_0$_the~|~$F_0$_was"
				+ "~||~$F_1$_L_the~||~$F_2$_L_1_the~||~$F_3$_the~||~$F_4$_LETTER"
				+ "~||~$F_5$_R_seen~|~$F_5$_R_was~||~$F_6$_R_1_was~|~$F_6$_R_2_seen~||~$F_7$_was~||~$F_8$_LETTER",
				item.toString());
	}
	
	@Test
	public void to_string_keeps_nine_groups_when_a_side_is_empty() {
		AbbrItem no_left = new AbbrItem("pt", "patient", "", "was");
		no_left.add_context(1, "was");
		assertEquals("''\t'was'\tpt~|~patient~|||~$F_0$_was~||~$F_1$_NULL~||~$F_2$_NULL~||~$F_3$_NULL~||~$F_4$_NULL"
				+ "~||~$F_5$_R_was~||~$F_6$_R_1_was~||~$F_7$_was~||~$F_8$_LETTER", no_left.toString());
		
		AbbrItem no_right = new AbbrItem("pt", "patient", "the", "");
		no_right.add_context(-1, "the");
		assertEquals("'the'\t''\tpt~|~patient~|||~$F_0$_the~||~$F_1$_L_the~||~$F_2$_L_1_the~||~$F_3$_the~||~$F_4$_LETTER"
				+ "~||~$F_5$_NULL~||~$F_6$_NULL~||~$F_7$_NULL~||~$F_8$_NULL", no_right.toString());
	}
	
	@Test
	public void nearest_word_type() {
		String[][] cases = {{"3.5", "NUM"}, {"$$num$$", "NUM"}, {"mg", "LETTER"}, {"5mg", "NUM_LETTER"},
				{"b12", "LETTER_NUM"}, {"b12c", "LETTER_NUM_LETTER"}, {"+/-", "NO_LETTER"}, {"x-ray", "ELSE"}};
		for(String[] c: cases) {
			AbbrItem item = new AbbrItem("pt", "patient", c[0], c[0]);
			item.add_context(-1, c[0]);
			item.add_context(1, c[0]);
			Set<String> types = new TreeSet<String>();
			for(String k: item.get_feature_tf().keySet())
				if(k.startsWith("$F_4$_") || k.startsWith("$F_8$_")) types.add(k.substring(6));
			assertEquals(c[0], Set.of(c[1]), types);
		}
	}
}
