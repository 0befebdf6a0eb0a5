package unnamed

/** Marks a read-only Kotlin map type (kotlin.jvm.internal.markers.KMappedMarker's role). */
interface MapMarker
