package tls;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: why a request or a
 * heartbeat got no licence.
 */
public class FailedMessage {
  private final String message;

  public FailedMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
