/*
 * Checks that AbbrProfile loads a profile file and that get_sense picks the sense whose weighted
 * features best match an item's feature counts.
 */
package AltaVo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbbrProfileTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Splits each side on single spaces and numbers words outward from the abbreviation. The left
	 * side is reversed, so its last word sits at -1.
	 */
	static AbbrItem item(String left, String right) {
		AbbrItem item = new AbbrItem("pt", "", left, right);
		String[] words = left.split(" ");
		for(int i = 0; i < words.length; i++)
			item.add_context(-(i + 1), words[words.length - 1 - i]);
		words = right.split(" ");
		for(int i = 0; i < words.length; i++)
			item.add_context(i + 1, words[i]);
		return item;
	}
	
	@Test
	public void get_sense_picks_the_closest_sense_by_cosine() throws Exception {
		File file = folder.newFile("pt.profile");
		// patient's weights are larger, so only the cosine's norms let physical therapy win "to pt for gait"
		Files.writeString(file.toPath(), "pt\nskipped\n"
				+ "FEATURES\t100\t$F_0$_seen_40\t$F_7$_was_30\t$F_0$_gait_10\t$F_3$_to_20\n"
				+ "patient\t60\t$F_0$_seen_3\t$F_7$_was_3\t$F_0$_gait_2\t$F_3$_to_2\n"
				+ "physical therapy\t25\t$F_0$_gait_2.3\t$F_3$_to_0.1\n"
				+ "patient\n");
		AbbrProfile profile = new AbbrProfile("", new FeatureDB());
		assertEquals(0, profile.load(file.getPath()));
		assertEquals("patient", profile.get_sense(item("the", "was seen").get_feature_tf()));
		// Patient's weights have norm sqrt(3²+3²+2²+2²), about 5.1, against about 2.3 for physical
		// therapy.
		assertEquals("physical therapy", profile.get_sense(item("to", "for gait").get_feature_tf()));
		// No feature of bp or 120/80 appears in the file. The expected answer is patient, the
		// sense named on the file's last line.
		assertEquals("patient", profile.get_sense(item("bp", "120/80").get_feature_tf()));
	}
}
