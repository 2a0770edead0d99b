package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

/**
 * loadVerbiage passes this token's getType() result to fromJson when reading the cached map.
 */
class VerbiageTypeToken extends TypeToken<HashMap<String, String>> {
    final VerbiageStore store;
    VerbiageTypeToken(VerbiageStore store) {

      this.store = store;
    }
  }
