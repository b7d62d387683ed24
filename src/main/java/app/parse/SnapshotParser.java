package app.parse;

/**
 * Snapshot parser: names the model class each snapshot's value is converted to.
 */
public final class SnapshotParser {
    public Class modelClass;
}
