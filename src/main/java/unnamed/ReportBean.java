package unnamed;

/** A statistics record that ReportJsonBuilder.reportBean sends as it is, serialised with fastjson. */
public class ReportBean {
}
