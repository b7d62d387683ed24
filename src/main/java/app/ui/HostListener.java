package app.ui;

/** Marks a host that is told when a fragment attaches to it. */
public interface HostListener {
}
