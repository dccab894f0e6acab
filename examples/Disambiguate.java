import AltaVo.AbbrItem;
import AltaVo.AbbrProfile;
import AltaVo.FeatureDB;

import java.io.File;

/**
 * Tells the sense of one abbreviation from the text on each side of it.
 * Usage: java -cp target/classes examples/Disambiguate.java PROFILE "LEFT TEXT" "RIGHT TEXT"
 * The profile file is named after its abbreviation, as in examples/pt.profile.
 */
public class Disambiguate {
	public static void main(String[] args) {
		FeatureDB feature_db = new FeatureDB();
		String abbr = new File(args[0]).getName().replaceFirst("\\.profile$", "");
		AbbrProfile profile = new AbbrProfile(abbr, feature_db);
		if(profile.load(args[0]) != 0) System.exit(1);
		
		String[] left = split_words(args[1]);
		String[] right = split_words(args[2]);
		AbbrItem item = new AbbrItem(abbr, "?", args[1], args[2]);
		// the word next to the abbreviation is at -1 (left) and 1 (right), the one after it at -2 and 2
		for(int i = 0; i < left.length; i++)
			item.add_context(-(i + 1), left[left.length - 1 - i]);
		for(int i = 0; i < right.length; i++)
			item.add_context(i + 1, right[i]);
		
		System.out.println(item);
		System.out.println(profile.get_sense(item.get_feature_tf()));
	}
	
	static String[] split_words(String text) {
		return text.isBlank() ? new String[0] : text.trim().split("\\s+");
	}
}
