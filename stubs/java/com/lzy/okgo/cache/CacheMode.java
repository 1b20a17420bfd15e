// Stand-in for OkGo 3.x (com.lzy.okgo), not served by Maven Central: called members only.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is cached. */
    NO_CACHE,
    /** Network only (no HTTP 304 handling in this stand-in). */
    DEFAULT,
    /** Network first; a failed request falls back to the cached body (onCacheSuccess). */
    REQUEST_FAILED_READ_CACHE,
    /** The cached body if there is one (no request), otherwise the network. */
    IF_NONE_CACHE_REQUEST,
    /** The cached body first (onCacheSuccess), then the network (onSuccess). */
    FIRST_CACHE_THEN_REQUEST
}
