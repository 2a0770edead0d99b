package unnamed;

/** One entry of a coverage region's translations (name, language); CoverageRegion reads them into the region. */
class CoverageRegionTranslation {
}
