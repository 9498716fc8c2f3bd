// Stand-in for the image compressor's CompressionPredicate: false leaves a path out.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
