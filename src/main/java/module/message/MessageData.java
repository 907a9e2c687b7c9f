package module.message;

/**
 * The message being composed on the message screen.
 */
public class MessageData {
}
