/*
 * Gathers certificate hashes from the CertGroup classes and GoogleReleaseCerts into two lookups:
 * every entry of every group, and a chosen subset kept in googleCerts. During class initialization
 * the googleCerts field initializer runs first, then the static block flattens all groups into
 * allCerts; both steps trigger initialization of each referenced group class. getAllCertSet and
 * getGoogleCertSet turn those arrays into HashSets on first call and cache them, so membership
 * relies on CertHash equals and hashCode.
 */
package com.google.android.m4b.maps.certs;

import java.util.HashSet;
import java.util.Set;

final class CertificateWhitelist {
  /**
   * Every entry of all 110 group arrays, in group order, assigned once at the end of the static
   * block.
   */
  static final CertHash[] allCerts;
  /**
   * The first entry of every group except CertGroup3, plus the second entries of CertGroup33 and
   * CertGroup40. Reading entries[1] needs those two groups to hold at least two entries, or class
   * initialization fails.
   */
  private static CertHash[] googleCerts = {CertGroup1.entries[0], CertGroup2.entries[0], CertGroup4.entries[0], CertGroup5.entries[0], CertGroup6.entries[0], CertGroup7.entries[0], CertGroup8.entries[0], CertGroup9.entries[0], CertGroup10.entries[0], CertGroup11.entries[0], CertGroup12.entries[0], CertGroup13.entries[0], CertGroup14.entries[0], CertGroup15.entries[0], CertGroup16.entries[0], CertGroup17.entries[0], CertGroup18.entries[0], CertGroup19.entries[0], CertGroup20.entries[0], CertGroup21.entries[0], CertGroup22.entries[0], CertGroup23.entries[0], CertGroup24.entries[0], CertGroup25.entries[0], CertGroup26.entries[0], CertGroup27.entries[0], CertGroup28.entries[0], CertGroup29.entries[0], CertGroup30.entries[0], CertGroup31.entries[0], CertGroup32.entries[0], CertGroup33.entries[0], CertGroup33.entries[1], CertGroup34.entries[0], CertGroup35.entries[0], CertGroup36.entries[0], CertGroup37.entries[0], CertGroup38.entries[0], CertGroup39.entries[0], CertGroup40.entries[0], CertGroup40.entries[1], CertGroup41.entries[0], CertGroup42.entries[0], CertGroup43.entries[0], CertGroup44.entries[0], CertGroup45.entries[0], CertGroup46.entries[0], CertGroup47.entries[0], CertGroup48.entries[0], CertGroup49.entries[0], CertGroup50.entries[0], CertGroup51.entries[0], CertGroup52.entries[0], CertGroup53.entries[0], CertGroup54.entries[0], CertGroup55.entries[0], CertGroup56.entries[0], CertGroup57.entries[0], CertGroup58.entries[0], CertGroup59.entries[0], CertGroup60.entries[0], CertGroup61.entries[0], CertGroup62.entries[0], CertGroup63.entries[0], CertGroup64.entries[0], CertGroup65.entries[0], CertGroup66.entries[0], CertGroup67.entries[0], CertGroup68.entries[0], CertGroup69.entries[0], CertGroup70.entries[0], CertGroup71.entries[0], CertGroup72.entries[0], CertGroup73.entries[0], CertGroup74.entries[0], CertGroup75.entries[0], CertGroup76.entries[0], CertGroup77.entries[0], CertGroup78.entries[0], GoogleReleaseCerts.entries[0], CertGroup80.entries[0], CertGroup81.entries[0], CertGroup82.entries[0], CertGroup83.entries[0], CertGroup84.entries[0], CertGroup85.entries[0], CertGroup86.entries[0], CertGroup87.entries[0], CertGroup88.entries[0], CertGroup89.entries[0], CertGroup90.entries[0], CertGroup91.entries[0], CertGroup92.entries[0], CertGroup93.entries[0], CertGroup94.entries[0], CertGroup95.entries[0], CertGroup96.entries[0], CertGroup97.entries[0], CertGroup98.entries[0], CertGroup99.entries[0], CertGroup100.entries[0], CertGroup101.entries[0], CertGroup102.entries[0], CertGroup103.entries[0], CertGroup104.entries[0], CertGroup105.entries[0], CertGroup106.entries[0], CertGroup107.entries[0], CertGroup108.entries[0], CertGroup109.entries[0], CertGroup110.entries[0]};
  /**
   * Null until getGoogleCertSet first runs, then the cached set handed to every caller.
   */
  private static Set<CertHash> googleCertSet;
  private static Set<CertHash> allCertSet;

  static {
    // GoogleReleaseCerts fills the slot between CertGroup78 and CertGroup80. Both loops below are
    // bounded by the literal 110, this array's length, so adding or removing a group means
    // changing both bounds, or groups are skipped or indexing runs past the end.
    CertHash[][] certGroups = { CertGroup1.entries,
                                CertGroup2.entries,
                                CertGroup3.entries,
                                CertGroup4.entries,
                                CertGroup5.entries,
                                CertGroup6.entries,
                                CertGroup7.entries,
                                CertGroup8.entries,
                                CertGroup9.entries,
                                CertGroup10.entries, CertGroup11.entries, CertGroup12.entries, CertGroup13.entries, CertGroup14.entries, CertGroup15.entries, CertGroup16.entries, CertGroup17.entries, CertGroup18.entries, CertGroup19.entries, CertGroup20.entries, CertGroup21.entries, CertGroup22.entries, CertGroup23.entries, CertGroup24.entries, CertGroup25.entries, CertGroup26.entries, CertGroup27.entries, CertGroup28.entries, CertGroup29.entries, CertGroup30.entries, CertGroup31.entries, CertGroup32.entries, CertGroup33.entries, CertGroup34.entries, CertGroup35.entries, CertGroup36.entries, CertGroup37.entries, CertGroup38.entries, CertGroup39.entries, CertGroup40.entries, CertGroup41.entries, CertGroup42.entries, CertGroup43.entries, CertGroup44.entries, CertGroup45.entries, CertGroup46.entries, CertGroup47.entries, CertGroup48.entries, CertGroup49.entries, CertGroup50.entries, CertGroup51.entries, CertGroup52.entries, CertGroup53.entries, CertGroup54.entries, CertGroup55.entries, CertGroup56.entries, CertGroup57.entries, CertGroup58.entries, CertGroup59.entries, CertGroup60.entries, CertGroup61.entries, CertGroup62.entries, CertGroup63.entries, CertGroup64.entries, CertGroup65.entries, CertGroup66.entries, CertGroup67.entries, CertGroup68.entries, CertGroup69.entries, CertGroup70.entries, CertGroup71.entries, CertGroup72.entries, CertGroup73.entries, CertGroup74.entries, CertGroup75.entries, CertGroup76.entries, CertGroup77.entries, CertGroup78.entries, GoogleReleaseCerts.entries, CertGroup80.entries, CertGroup81.entries, CertGroup82.entries, CertGroup83.entries, CertGroup84.entries, CertGroup85.entries, CertGroup86.entries, CertGroup87.entries, CertGroup88.entries, CertGroup89.entries, CertGroup90.entries, CertGroup91.entries, CertGroup92.entries, CertGroup93.entries, CertGroup94.entries, CertGroup95.entries, CertGroup96.entries, CertGroup97.entries, CertGroup98.entries, CertGroup99.entries, CertGroup100.entries, CertGroup101.entries, CertGroup102.entries, CertGroup103.entries, CertGroup104.entries, CertGroup105.entries, CertGroup106.entries, CertGroup107.entries, CertGroup108.entries, CertGroup109.entries, CertGroup110.entries };
    // Flatten all groups into one array.
    int i = 0;
    int j = 0;
    // First pass sums the group lengths so the flat array is sized exactly; groups of 1, 2 and 1
    // entries give i = 4.
    for (;j < 110;j++) {
      i += certGroups[j].length;
    }
    CertHash[] flattened = new CertHash[i];
    int k = 0;
    // Second pass copies groups in order with k as the running write index; with lengths 1, 2, 1
    // the second group lands at indexes 1 and 2 and k ends at 4, equal to i.
    for (int m = 0; m < 110; m++) {
      CertHash[] group = certGroups[m];
      for (int n = 0; n < group.length; n++) {
        flattened[k] = group[n];
        k++;
      }
    }
    allCerts = flattened;
  }
  
  /**
   * Entries with equal hash bytes collapse into one element, so the set can be smaller than the
   * array.
   */
  private static Set<CertHash> toHashSet(CertHash[] certs) {
    Set<CertHash> certSet = new HashSet<CertHash>(certs.length);
    for (CertHash cert : certs) {
      certSet.add(cert);
    }
    return certSet;
  }
  
  /**
   * Converts allCerts on first call and returns the same instance afterwards, so all callers share
   * one set and see any change another caller makes.
   */
  static Set<CertHash> getAllCertSet() {
    if (allCertSet == null) {
      allCertSet = toHashSet(allCerts);
    }
    return allCertSet;
  }
  
  /**
   * Same lazy caching as getAllCertSet, applied to the googleCerts subset.
   */
  static Set<CertHash> getGoogleCertSet() {
    if (googleCertSet == null) {
      googleCertSet = toHashSet(googleCerts);
    }
    return googleCertSet;
  }
}
