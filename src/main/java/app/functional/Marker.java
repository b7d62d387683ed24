package app.functional;

// Kind 0 marks a lazy value that is not initialized yet, kind 1 stands for Unit
public final class Marker {
    /**
     * Compared by identity, so an initializer that returns null still counts as initialized.
     */
    public static final Marker UNINITIALIZED = new Marker(0);
    public static final Marker UNIT = new Marker(1);
    public final int kind;

    public Marker(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "kotlin.Unit";
            default:
                return super.toString();
        }
    }
}
