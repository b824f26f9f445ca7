package tls.operation;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: run by CheckTLSThread
 * before and after every heartbeat.
 */
public interface TLSHeartbeatHook {
  void heartbeatPreHook();

  void heartbeatPostHook();
}
