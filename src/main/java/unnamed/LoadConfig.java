package unnamed;

/** Settings of the tiered load: how many priority levels one round loads at once. */
public class LoadConfig {
    public int levelSpan = 3;
}
