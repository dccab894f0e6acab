/*
 * Gives each distinct feature string a sequential integer id on first lookup, with reverse lookup
 * and a per-id idf value.
 */
package AltaVo;

import java.util.HashMap;
import java.util.Map;

public class FeatureDB {
    Map<String, Integer> feature_id_map = new HashMap<String, Integer>();
    Map<Integer, String> id_feature_map = new HashMap<Integer, String>();
    Map<Integer, Double> id_idf_map = new HashMap<Integer, Double>();
    public int get_id_by_string(String feature){
        if(!feature_id_map.containsKey(feature)){
            // Ids follow insertion count, so the third distinct feature gets id 2.
            int id = feature_id_map.size();
            feature_id_map.put(feature, id);
            id_feature_map.put(id, feature);
        }
        return feature_id_map.get(feature);
    }
    public String get_string_by_id(int id){
        return id_feature_map.get(id);
    }
    /**
     * Null when no idf was set for this id.
     */
    public Double get_idf(int id){
        return id_idf_map.get(id);
    }
    public int set_idf(int id, double idf){
        id_idf_map.put(id, idf);
        return 0;
    }
}
