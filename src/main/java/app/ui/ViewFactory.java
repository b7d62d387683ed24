package app.ui;

/**
 * Creates the views of a manager's fragments; the manager supplies the controllers of their
 * containers.
 */
public final class ViewFactory {
    public final Manager manager;

    public ViewFactory(Manager manager) {
        this.manager = manager;
    }

    public interface Manager {
        TransitionController.Factory controllerFactory();
    }
}
