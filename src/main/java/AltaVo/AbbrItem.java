/*
 * Records the words around one abbreviation occurrence and turns them into features named by
 * prefixes $F_0$ to $F_8$. Callers feed each word to add_context with a signed distance: negative
 * for the left side, zero or positive for the right. That fills count maps and sets the nearest
 * word and its type on each side. get_feature_tf and toString then read the same state. Both write
 * "NULL" features for a side with no words.
 */
package AltaVo;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class AbbrItem {
	String abbr;
	String sense;
	
	String left_sentence;
	String right_sentence;
	
	Map<String, Integer> context_words;  // all words in the same sentence as the query
	Map<String, Integer> left_words;  // all words in the same sentence to the left of query
	/**
	 * Keys look like "L_<distance>_<word>", so the same word at different distances counts apart.
	 */
	Map<String, Integer> left_pos_words; // all positional left words
	String left_most_word;
	String left_most_type;
	
	Map<String, Integer> right_words;  // all words in the same sentence to the right of query
	Map<String, Integer> right_pos_words; // all positional right words
	String right_most_word;
	String right_most_type;
	
	
	public AbbrItem(String abbr, String sense, String left_sent, String right_sent) {
		this.abbr = abbr;
		this.sense = sense;
		left_sentence = left_sent;
		right_sentence = right_sent;
		
		context_words = new TreeMap<String, Integer>();
		left_words = new TreeMap<String, Integer>();
		left_pos_words = new TreeMap<String, Integer>();
		// "NULL" stays unless a word arrives at position -1, and it is then emitted as the
		// $F_3$/$F_4$ value.
		left_most_word = "NULL";
		left_most_type = "NULL";
		
		right_words = new TreeMap<String, Integer>();
		right_pos_words = new TreeMap<String, Integer>();
		right_most_word = "NULL";
		right_most_type = "NULL";
	}
	
	public int add_context(int pos, String word) {
		// A null word changes nothing and returns -1; every other call returns 0.
		if(word == null) return -1;
		if(pos < 0) {
			map_add(context_words, word);
			if(pos == -1) {
				left_most_word = word;
				left_most_type = parse_type(left_most_word);
			}
			map_add(left_words, "L_" + word);
			// For example, "pain" at pos -2 adds "L_pain" and "L_2_pain".
			map_add(left_pos_words, "L_" + (-pos) + "_" + word);
		}
		else {
			// Position 0 also lands here and is counted as a right word, but only pos 1 sets
			// right_most_word.
			map_add(context_words, word);
			if(pos == 1) {
				right_most_word = word;
				right_most_type = parse_type(right_most_word);
			}
			map_add(right_words, "R_" + word);
			map_add(right_pos_words, "R_" + pos + "_" + word);
		}
		return 0;		
	}
	
	/**
	 * Increments the count for word, starting unseen keys at 1.
	 */
	public void map_add(Map<String, Integer> word_map, String word) {
		if(word_map.containsKey(word))
			word_map.put(word, word_map.get(word) + 1);
		else word_map.put(word, 1);
	}
	
	public Map<String, Integer> get_feature_tf(){
		Map<String, Integer> feature_tf = new HashMap<String, Integer>();
		// Every value is 1, so the counts kept by add_context are reduced to presence only.
		for(String k: context_words.keySet())
			feature_tf.put("$F_0$_"+k, 1);
		if(left_words.size() != 0) {
			for(String k: left_words.keySet())
				feature_tf.put("$F_1$_"+k, 1);
			for(String k: left_pos_words.keySet())
				feature_tf.put("$F_2$_"+k, 1);
		}
		else {
			// With no left words, one NULL feature stands in for both $F_1$ and $F_2$.
			feature_tf.put("$F_1$_NULL", 1);
			feature_tf.put("$F_2$_NULL", 1);
		}
		feature_tf.put("$F_3$_"+left_most_word, 1);
		feature_tf.put("$F_4$_"+left_most_type, 1);
		if(right_words.size() != 0) {
			for(String k: right_words.keySet())
				feature_tf.put("$F_5$_"+k, 1);
			for(String k: right_pos_words.keySet())
				feature_tf.put("$F_6$_"+k, 1);
		}
		else {
			feature_tf.put("$F_5$_NULL", 1);
			feature_tf.put("$F_6$_NULL", 1);
		}
		feature_tf.put("$F_7$_"+right_most_word, 1);
		feature_tf.put("$F_8$_"+right_most_type, 1);
		return feature_tf;
	}
	
	public String toString() {
		String ret = "";
		ret += "'" + left_sentence + "'\t";
		ret += "'" + right_sentence + "'\t";
		// Layout: two quoted sentences, then abbr "~|~" sense "~|||~", then feature groups split
		// by "~||~", with features inside a group split by "~|~".
		ret += abbr + "~|~";
		ret += sense + "~|||~";
		for(String k: context_words.keySet())
			ret += "$F_0$_" + k + "~|~";
		// Drops the trailing "~|~" of the last feature, so context {a,b} gives
		// "$F_0$_a~|~$F_0$_b~||~".
		if(ret.substring(ret.length() - 3).equals("~|~"))
			ret = ret.substring(0, ret.length() - 3);
		ret += "~||~";
		
		if(left_words.size() != 0) {
			for(String k: left_words.keySet())
				ret += "$F_1$_" + k + "~|~";
			if(ret.substring(ret.length() - 3).equals("~|~"))
				ret = ret.substring(0, ret.length() - 3);
			ret += "~||~";
			
			for(String k: left_pos_words.keySet())
				ret += "$F_2$_" + k + "~|~";
			if(ret.substring(ret.length() - 3).equals("~|~"))
				ret = ret.substring(0, ret.length() - 3);
			ret += "~||~";
		}
		else {
			ret += "$F_1$_NULL~||~$F_2$_NULL~||~";
		}
		
		ret += "$F_3$_" + left_most_word + "~||~";
		ret += "$F_4$_" + left_most_type + "~||~";
		
		if(right_words.size() != 0) {
			for(String k: right_words.keySet())
				ret += "$F_5$_" + k + "~|~";
			if(ret.substring(ret.length() - 3).equals("~|~"))
				ret = ret.substring(0, ret.length() - 3);
			ret += "~||~";
			
			for(String k: right_pos_words.keySet())
				ret += "$F_6$_" + k + "~|~";
			if(ret.substring(ret.length() - 3).equals("~|~"))
				ret = ret.substring(0, ret.length() - 3);
			ret += "~||~";
		}
		else {
			ret += "$F_5$_NULL~||~$F_6$_NULL~||~";
		}
		
		ret += "$F_7$_" + right_most_word + "~||~";
		ret += "$F_8$_" + right_most_type;
		return ret;
	}
	
	private String parse_type(String word) {
		// Whole-word matches, checked in order: "3.5" gives NUM, "abc" LETTER, "5mg" NUM_LETTER,
		// "b12" LETTER_NUM, "a1b" LETTER_NUM_LETTER, "%" NO_LETTER, and "a-b" ELSE.
		if(word.equals("$$num$$")) return "NUM";
		if(word.matches("[+-]?\\d*[.]?\\d+$")) return "NUM";
		if(word.matches("^[a-zA-Z]+$")) return "LETTER";
		if(word.matches("\\d+[a-zA-Z]+$")) return "NUM_LETTER";
		if(word.matches("[a-zA-Z]+\\d+$")) return "LETTER_NUM";
		if(word.matches("[a-zA-Z]+[0-9]+[a-zA-Z]+$")) return "LETTER_NUM_LETTER";
		if(word.toLowerCase().equals(word.toUpperCase())) return "NO_LETTER";
		return "ELSE";
	}
}
