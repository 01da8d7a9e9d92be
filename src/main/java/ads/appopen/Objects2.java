package ads.appopen;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/** The type the update package's map file is read as: preference keys and their values. */
public final class Objects2 extends TypeReference<Map<String, Object>> {
    public Objects2(ConnectionPolicy policy) {
    }
}
