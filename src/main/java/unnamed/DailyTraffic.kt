package unnamed

/** Traffic of one day. */
class DailyTraffic
