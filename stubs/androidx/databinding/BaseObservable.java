// Stand-in for the androidx.databinding runtime (not served here): BaseObservable, reduced to the
// notifyPropertyChanged(int) call that the generated binding setters make.
package androidx.databinding;

public class BaseObservable {
    /**
     * Nothing can register a property-changed callback in this stand-in, so there is nobody to
     * tell; the call is accepted and does nothing.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
