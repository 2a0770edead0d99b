package unnamed;

import java.util.HashMap;

/**
 * loadVerbiage passes this token's b() result to fromJson when reading the cached map.
 */
class VerbiageTypeToken extends crq<HashMap<String, String>> {
    final VerbiageStore store;
    VerbiageTypeToken(VerbiageStore store) {

      this.store = store;
    }
  }
