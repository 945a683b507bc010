package app.connection2;

import app.util.PetUtils;

import org.jetbrains.annotations.NotNull;

import checks.Checks;

/**
 * Describes a delivered MQTT message.
 */
public final class MqttMessage {

	/**
	 * Two messages are equal when both topic and message match. These are the same two fields
	 * hashCode uses.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MqttMessage)) {
			return false;
		}
		MqttMessage _this = (MqttMessage)this;
		String topic = ((MqttMessage)other).topic;
		if (!Checks.areEqual(_this.topic, topic)) {
			return false;
		}
		if (!Checks.areEqual(message, ((MqttMessage)other).message)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is 31 * topic hash + message hash. For topic "a" and message "b" that is 97 *
		// 31 + 98 = 3105.
		int topicHash = topic.hashCode();
		int hc = topicHash * 31;
		int mh = message == null ? 0 : message.hashCode();
		hc = hc + mh;
		return hc;
	}

	/**
	 * Returns a summary of the fields within this instance.
	 */
	@NotNull
	@Override
	public final String toString() {
		return PetUtils.appendField(
			new StringBuilder("PsMQTTMessage(topic=").append(topic).append(", message="),
			message,
			")"
		);
	}

	/**
	 * Construct an instance.
	 */
	public MqttMessage(@NotNull String topic, String message) {
		super();
		this.topic = topic;
		this.message = message;
	}

	/**
	 * The MQTT topic on which the message was delivered.
	 */
	public final String topic;

	/**
	 * The message content.
	 */
	public final String message;
}
