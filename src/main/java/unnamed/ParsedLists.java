package unnamed;

import java.util.List;

/** The three string lists of the list config: names, labels and hosts. */
public class ParsedLists {
    public List<String> names;
    public List<String> labels;
    public List<String> hosts;
}
