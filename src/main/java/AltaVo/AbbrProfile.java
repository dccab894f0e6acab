/*
 * Loads one abbreviation's sense profile from text and picks a sense for an item's feature map by
 * cosine similarity. load must run first. It fills feature_idf_map with feature strings mapped to
 * log(N/freq), and sense_feature_map with per-sense weights keyed by ids from feature_db.
 * get_sense weights the item's features that have an idf, looks up the same ids, and scores each
 * sense. If no sense scores above zero, it keeps majority_sense.
 */
package AltaVo;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AbbrProfile {
	String abbr;
	String majority_sense;
	Map<String, Double> feature_idf_map;
	Map<String, Map<Integer, Double>> sense_feature_map;
	/* structure: [sense]->[feature id]->[weight] */
	FeatureDB feature_db;
	
	public AbbrProfile(String abbr, FeatureDB feature_db) {
		this.abbr = abbr;
		majority_sense = "";
		feature_idf_map = new HashMap<String, Double>();
		sense_feature_map = new HashMap<String, Map<Integer, Double>>();
		this.feature_db = feature_db;
	}
	
	/**
	 * Line 1 is the abbreviation and line 2 is skipped. Line 3 holds a label, the total N and
	 * "feature_freq" entries. Returns 0, or -1 when the file can't be read.
	 */
	public int load(String filename) {
		try {
			BufferedReader infile = new BufferedReader(new FileReader(filename));
			abbr = infile.readLine().trim();
			String line = infile.readLine();
			// Column 0 of this line is the label, so it is skipped; column 1 is N and the features
			// start at column 2.
			String feature_line = infile.readLine().trim();
			String[] feature_freq = feature_line.split("\t");
			int N = Integer.parseInt(feature_freq[1]);
			for(int i = 2; i < feature_freq.length; i++) {
				String feature = feature_freq[i];
				// Splits on the last underscore, so "$F_0$_L_pain_12" becomes feature
				// "$F_0$_L_pain" with freq 12.
				int freq = Integer.parseInt(feature.substring(feature.lastIndexOf("_") + 1));
				feature = feature.substring(0, feature.lastIndexOf("_"));
				// With N = 100 and freq 12, idf = ln(8.33), about 2.12.
				double idf = Math.log(N * 1.0 / freq);
				feature_idf_map.put(feature, idf);
			}
			while((line = infile.readLine()) != null) {
				String[] feature_list = line.trim().split("\t");
				// a single-column line holds the majority sense and ends the profile
				if(feature_list.length == 1) {
					majority_sense = feature_list[0];
					break;
				}
				String sense = feature_list[0];
				int sense_count = Integer.parseInt(feature_list[1]);
				Map<Integer, Double> feature_map = new HashMap<Integer, Double>();
				for(int i = 2; i < feature_list.length; i++) {
					String feature = feature_list[i];
					double weight = Double.parseDouble(feature.substring(feature.lastIndexOf("_") + 1));
					feature = feature.substring(0, feature.lastIndexOf("_"));
					// The weight read from the file is multiplied by the sense count in column 1.
					weight *= sense_count;
					feature_map.put(feature_db.get_id_by_string(feature), weight);
				}
				sense_feature_map.put(sense, feature_map);
			}
			infile.close();
			return 0;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	public String get_sense(Map<String, Integer> feature_tf_map) {
		String sense = majority_sense;
		double score = 0.0;
		double item_norm = 0.0;
		Map<Integer, Double> item_weights = new HashMap<Integer, Double>();
		for(String key: feature_tf_map.keySet()) {
			if(feature_idf_map.containsKey(key)) {
				// Parsed as 1 + (ln tf × idf). A tf of 1, which get_feature_tf always gives,
				// yields v = 1; tf 2 with idf 2.12 gives about 2.47.
				double v = 1 + Math.log(feature_tf_map.get(key)) * feature_idf_map.get(key);
				item_weights.put(feature_db.get_id_by_string(key), v);
				item_norm += v * v;
			}
		}
		
		// pick the sense with the highest cosine similarity
		for(String key: sense_feature_map.keySet()) {
			double sense_norm = 0.0;
			double overlap = 0.0;
			Map<Integer, Double> sense_weights = sense_feature_map.get(key);
			for(int i: sense_weights.keySet()) {
				if(item_weights.containsKey(i))
					overlap += item_weights.get(i) * sense_weights.get(i);
				sense_norm += sense_weights.get(i) * sense_weights.get(i);
			}
			// If no item feature had an idf, item_norm is 0 and this is NaN, which never beats
			// score.
			double similarity = overlap / (Math.sqrt(item_norm) * Math.sqrt(sense_norm));
			// Strictly greater, so a zero score keeps the majority sense and ties keep the sense
			// met first in map order.
			if(similarity > score) {
				sense = key;
				score = similarity;
			}
		}
		return sense;
	}
}
