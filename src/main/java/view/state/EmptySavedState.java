package view.state;

/**
 * The saved state that stands for "no super state".
 */
public final class EmptySavedState extends BaseSavedState {
}
