package unnamed;

import java.util.Observable;

/** An {@link Observable} whose every notification reaches the observers (it marks itself changed first). */
public class AdObservable extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
