/*
 * Immutable record that copies a key, a count and details from a ClickAction, casting each one to
 * its declared type.
 */
package app.util3;

public final class ResultRecord {
  public final InferenceEventKey key;
  public final Integer count;
  public final ResultDetails details;

  public ResultRecord(ClickAction statsContext) {
    key = (InferenceEventKey) statsContext.key;
    count = (Integer) statsContext.count;
    details = (ResultDetails) statsContext.details;
  }
}
