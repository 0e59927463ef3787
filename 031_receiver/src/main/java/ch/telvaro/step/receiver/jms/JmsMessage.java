/*
 * Holds one response: an ID for the consumer response and its data as text. The no-argument
 * constructor and the setters let an instance be created empty and then filled one field at a
 * time.
 */
package ch.telvaro.step.receiver.jms;

public class JmsMessage {

    private String consumerResponseID;
    private String data;

    public JmsMessage() {
    }

    public JmsMessage(String consumerResponseID, String data) {
        this.consumerResponseID = consumerResponseID;
        this.data = data;
    }

    public String getConsumerResponseID() {
        return consumerResponseID;
    }

    public void setConsumerResponseID(String consumerResponseID) {
        this.consumerResponseID = consumerResponseID;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
