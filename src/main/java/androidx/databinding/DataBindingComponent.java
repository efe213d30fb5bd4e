package androidx.databinding;

/** The app's binding component type (data binding generates it per app; this app's binding adapters are all static). */
public interface DataBindingComponent {
}
