package app.core;

/** Marks a host that passes picture-in-picture mode changes on to its fragments. */
public interface PictureModeProvider {
}
