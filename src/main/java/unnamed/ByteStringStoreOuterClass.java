package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteStringStoreOuterClass {

	public static void registerAllExtensions(final ExtensionRegistryLite registry) {}

	private ByteStringStoreOuterClass() {}

	public static final class ByteStringStore extends GeneratedMessageLite<ByteStringStore, ByteStringStore.Builder>
			implements ByteStringStoreOuterClass.ByteStringStoreOrBuilder {
		/**
		 * <code>bytes data = 1;</code>
		 */
		public static final int DATA_FIELD_NUMBER = 1;
		private static final ByteStringStore DEFAULT_INSTANCE;
		private static volatile Parser<ByteStringStore> PARSER;

		static {
			DEFAULT_INSTANCE = new ByteStringStore();
			GeneratedMessageLite.K(ByteStringStore.class, DEFAULT_INSTANCE);
		}
		/**
		 * <code>bytes data = 1;</code>
		 */
		private ByteString data_ = ByteString.EMPTY;

		private ByteStringStore() {}

		public static ByteStringStore defaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static void setDataOf(final ByteStringStore store, final ByteString data) {
			store.setData(data);
		}

		public static void clearDataOf(final ByteStringStore store) {
			store.clearData();
		}

		private void clearData() {
			this.data_ = getDefaultInstance().getData();
		}

		public static ByteStringStore.Builder newBuilder() {
			return (ByteStringStore.Builder) DEFAULT_INSTANCE.i();
		}

		public static   ByteStringStore   parseDelimitedFrom(final InputStream              stream) throws IOException {return (ByteStringStore) GeneratedMessageLite.w(DEFAULT_INSTANCE, stream);}
		public static   ByteStringStore   parseFrom(final                java.nio.ByteBuffer buffer) throws InvalidProtocolBufferException {return (ByteStringStore) GeneratedMessageLite.E(DEFAULT_INSTANCE, buffer);}
		public static   Parser<ByteStringStore>        parser(                                  ) {return DEFAULT_INSTANCE.getParserForType();}

		/**
		 * <code>bytes data = 1;</code>
		 * @param value The data to set.
		 */
		private void setData(final ByteString value) {
			value.getClass();
			this.data_ = value;
		}

		@Override
		public final Object k(final MethodToInvoke method) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new ByteStringStore();

				case NEW_BUILDER:
					return new ByteStringStore.Builder(0);

				case BUILD_MESSAGE_INFO:
					return GeneratedMessageLite.v(DEFAULT_INSTANCE, "",
							new Object[] {
								"data_"
							}
						);

				case GET_DEFAULT_INSTANCE:
					return DEFAULT_INSTANCE;

				case GET_PARSER:
					Parser<ByteStringStore> parser = PARSER;

					if (parser == null) {
						synchronized (ByteStringStore.class) {
							parser = PARSER;

							if (parser == null) {
								parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

								PARSER = parser;
							}
						}
					}

					return parser;


				case GET_MEMOIZED_IS_INITIALIZED:
					return (byte) 1;

				case SET_MEMOIZED_IS_INITIALIZED:
					break;

				default:
					throw new UnsupportedOperationException();
			}

			return null;
		}

		public static ByteStringStore.Builder newBuilder(final ByteStringStore prototype) {return (ByteStringStore.Builder) DEFAULT_INSTANCE.j(prototype);}

		public static ByteStringStore parseDelimitedFrom(final InputStream stream, final ExtensionRegistryLite registry) throws IOException {return (ByteStringStore) GeneratedMessageLite.x(DEFAULT_INSTANCE, stream, registry);}
		public static ByteStringStore parseFrom         (final java.nio.ByteBuffer buffer, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {return (ByteStringStore) GeneratedMessageLite.F(DEFAULT_INSTANCE, buffer, registry);}
		public static ByteStringStore parseFrom         (final ByteString data) throws InvalidProtocolBufferException {return (ByteStringStore) GeneratedMessageLite.y(DEFAULT_INSTANCE, data);}
		public static ByteStringStore parseFrom         (final ByteString data, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {return (ByteStringStore) GeneratedMessageLite.z(DEFAULT_INSTANCE, data, registry);}
		public static ByteStringStore parseFrom         (final byte[] bytes) throws InvalidProtocolBufferException {return (ByteStringStore) GeneratedMessageLite.G(DEFAULT_INSTANCE, bytes);}
		public static ByteStringStore parseFrom         (final byte[] bytes, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {return (ByteStringStore) GeneratedMessageLite.H(DEFAULT_INSTANCE, bytes, registry);}
		public static ByteStringStore parseFrom         (final InputStream stream) throws IOException {return (ByteStringStore) GeneratedMessageLite.C(DEFAULT_INSTANCE, stream);}
		public static ByteStringStore parseFrom         (final InputStream stream, final ExtensionRegistryLite registry) throws IOException {return (ByteStringStore) GeneratedMessageLite.D(DEFAULT_INSTANCE, stream, registry);}
		public static ByteStringStore parseFrom         (final CodedInputStream input) throws IOException {return (ByteStringStore) GeneratedMessageLite.A(DEFAULT_INSTANCE, input);}
		public static ByteStringStore parseFrom         (final CodedInputStream input, final ExtensionRegistryLite registry) throws IOException {return (ByteStringStore) GeneratedMessageLite.B(DEFAULT_INSTANCE, input, registry);}

		public static ByteStringStore getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * <code>bytes data = 1;</code>
		 * @return The data.
		 */
		@Override
		public ByteString getData() {
			return this.data_;
		}

		public static final class Builder extends GeneratedMessageLite.Builder<ByteStringStore, Builder>
				implements ByteStringStoreOuterClass.ByteStringStoreOrBuilder {
			public Builder(int i) {
				this();
			}

			/**
			 * <code>bytes data = 1;</code>
			 * @return The data.
			 */
			@Override
			public ByteString getData() {
				return ((ByteStringStore) this.a).getData();
			}

			/**
			 * <code>bytes data = 1;</code>
			 */
			public ByteStringStore.Builder clearData() {
				c();
				ByteStringStore.clearDataOf((ByteStringStore) this.a);
				return this;
			}

			/**
			 * <code>bytes data = 1;</code>
			 * @param value The data to set.
			 */
			public ByteStringStore.Builder setData(final ByteString value) {
				c();
				ByteStringStore.setDataOf((ByteStringStore) this.a, value);
				return this;
			}

			private Builder() {
				super(ByteStringStore.defaultInstance());
			}
		}
	}

	public interface ByteStringStoreOrBuilder extends MessageLiteOrBuilder {
		/**
		 * <code>bytes data = 1;</code>
		 * @return The data.
		 */
		ByteString getData();
	}
}
