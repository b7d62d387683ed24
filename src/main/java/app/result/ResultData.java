package app.result;

/**
 * The data a ResultProvider hands out.
 */
public interface ResultData {
}
