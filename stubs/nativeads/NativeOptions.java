// Stand-in for the ad SDK's native ad options.
package nativeads;

public class NativeOptions {
    public final int option;

    private NativeOptions(int option) {
        this.option = option;
    }

    public static class Builder {
        private int option;

        public Builder setOption(int option) {
            this.option = option;
            return this;
        }

        public NativeOptions build() {
            return new NativeOptions(option);
        }
    }
}
