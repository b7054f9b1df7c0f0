/*
 * Chat message records in two kinds, incoming and outgoing, each carrying a timestamp, a uid, text
 * content and a role string. Every constructor is private, so instances come only from the nested
 * builders reached through newIncomingBuilder and newOutgoingBuilder. The builders collect the
 * shared fields and a read flag, and build writes that flag straight onto the new message.
 */
package com.lanmezo.universal.internal.messaging;

public abstract class Message {

    protected final long timestamp;
    protected final String uid;
    protected final String content;
    protected final String role;
    
    
    /**
     * Private, so the only subclasses are the nested Incoming and Outgoing types and callers must
     * go through the builders.
     */
    private Message(long timestamp, String uid, String content, String role) {
        this.timestamp = timestamp;
        this.uid = uid;
        this.content = content;
        this.role = role;
    }
    
    public static MessageBuilder.IncomingBuilder newIncomingBuilder() {
        return new MessageBuilder.IncomingBuilder();
    }

    public static MessageBuilder.OutgoingBuilder newOutgoingBuilder() {
        return new MessageBuilder.OutgoingBuilder();
    }

    public String getContent() {
        return content;
    }
    
    public String getRole() {
        return role;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUid() {
        return uid;
    }
    
    public static final class Outgoing extends Message {
        private boolean read;

        private Outgoing(long timestamp, String uid, String content, String role) {
            super(timestamp, uid, content, role);
        }
        
        public void setRead(boolean read) {
            this.read = read;
        }
        
    }
    
    public static final class Incoming extends Message {
        /**
         * Starts unread; the dialog marks a received message read when it arrives while the list
         * is open.
         */
        private boolean read = false;
        
        public boolean isRead() {
            return read;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Incoming{");
            sb.append("timestamp=").append(timestamp);
            sb.append(", role='").append(role).append('\'');
            sb.append(", content='").append(content).append('\'');
            sb.append(", uid='").append(uid).append('\'');
            sb.append(", read=").append(read);
            sb.append('}');
            return sb.toString();
        }

        private Incoming(long timestamp, String uid, String content, String role) {
            super(timestamp, uid, content, role);
        }
        
        
        public void setRead(boolean read) {            
            this.read = read;
        }

    }

    public abstract static class MessageBuilder {

        /**
         * Taken when the builder is created, not when build runs, so a builder kept for a while
         * stamps its message with its own creation time.
         */
        protected long timestamp = System.currentTimeMillis();
        protected String content;
        protected String uid;
        protected String role;

        /**
         * Returns the base builder type; the subclasses' withUid and withContent wrap these so a
         * chain keeps the concrete builder type and can end in its build.
         */
        public MessageBuilder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public MessageBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public static final class OutgoingBuilder extends MessageBuilder {
            private boolean read;

            /**
             * Reads the builder's fields at call time, so calling build twice gives two separate
             * messages with the same timestamp.
             */
            public Outgoing build() {
                final Outgoing message = new Outgoing(this.timestamp, this.uid, this.content, this.role);
                message.read = this.read;
                return message;
            }

            public OutgoingBuilder withUid(String uid) {
                super.setUid(uid);
                return this;
            }

            public OutgoingBuilder withRole(String role) {
                // Role has no base-class setter, so each builder assigns the inherited field
                // directly.
                this.role = role;
                return this;
            }

            public OutgoingBuilder withContent(String content) {
                super.setContent(content);
                return this;
            }

        }

        public static final class IncomingBuilder extends MessageBuilder {
            /**
             * Incoming messages are built unread; no builder method changes this, so marking read
             * happens on the built message.
             */
            private boolean read = false;

            public Incoming build() {
                final Incoming message = new Incoming(this.timestamp, this.uid, this.content, this.role);
                message.read = this.read;
                return message;
            }

            public IncomingBuilder withUid(String uid) {
                super.setUid(uid);
                return this;
            }

            public IncomingBuilder withRole(String role) {
                this.role = role;
                return this;
            }

            public IncomingBuilder withContent(String content) {
                super.setContent(content);
                return this;
            }

        }
    }
}
