package unnamed;

/** Bus event carrying one on/off flag. */
public class FlagHolder {
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
