package unnamed;

/**
 * An in-house ad request as an in-house loader builds it ({@link CacheFacade#newTempBuffer}): the unit's key, its code,
 * the source, the count and time the loader reports, the unit's place in its position, the session's parameters and
 * the loader's status. The ad server is asked for the unit with the host's app key ({@link #toUserInfo}).
 */
public final class BufferHolder {
    public final String key;
    public final String eventCode;
    public final String source;
    public final int count;
    public final long time;
    public final int position;
    public final Object sessionParams;
    public final String statusText;

    BufferHolder(Draft draft, String statusText) {
        this.key = draft.key;
        this.eventCode = draft.eventCode;
        this.source = draft.source;
        this.count = draft.count;
        this.time = draft.time;
        this.position = draft.position;
        this.sessionParams = draft.sessionParams;
        this.statusText = statusText;
    }

    /** The ad request of the in-house controllers: this unit, the host's app key, the session's parameters. */
    public UserInfo toUserInfo() {
        UserInfo info = new UserInfo();
        info.setPlacementId(key);
        CacheFacade.RecordStore store = CacheFacade.getStore();
        info.setAppKey(store == null ? null : store.getConfigKey());
        info.setChannel(source);
        info.setExtra(sessionParams == null ? null : String.valueOf(sessionParams));
        return info;
    }

    /** The request's values as {@link CacheFacade#newTempBuffer} collects them. */
    public static final class Builder {
        private final Draft draft = new Draft();

        public Builder setKey(String key) {
            draft.key = key;
            return this;
        }

        public Builder setEventCode(String eventCode) {
            draft.eventCode = eventCode;
            return this;
        }

        public Builder setSource(String source) {
            draft.source = source;
            return this;
        }

        public Builder setCount(int count) {
            draft.count = count;
            return this;
        }

        public Builder setTime(long time) {
            draft.time = time;
            return this;
        }

        /** The unit's place in its position. */
        public Draft build(int position) {
            draft.position = position;
            return draft;
        }
    }

    /** A request being made: its session's parameters, then the loader's status. */
    public static final class Draft {
        String key;
        String eventCode;
        String source;
        int count;
        long time;
        int position;
        Object sessionParams;
        private String statusText;

        public Draft report(Object sessionParams) {
            this.sessionParams = sessionParams;
            return this;
        }

        public Draft setStatusText(String statusText) {
            this.statusText = statusText;
            return this;
        }

        public BufferHolder finish() {
            return new BufferHolder(this, statusText);
        }
    }
}
