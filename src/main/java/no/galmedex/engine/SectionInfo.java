/*
 * Plain holder for a section's name and its correct and total counts.
 */
package no.galmedex.engine;

class SectionInfo {
  public String name;
  public int correct;
  public int total;
}
