// Generated-form component interface of the data-binding compiler: the app's adapters are all static, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
