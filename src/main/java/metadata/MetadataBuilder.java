package metadata;

/** The same metadata builder under the name SorrowfulCatalog and MediaSessionCallback use. */
public class MetadataBuilder extends app.media.MetadataBuilder {
    public MetadataBuilder(int kind) {
        super(kind);
    }
}
