package ir.tapsell.plus;

public interface AsyncStringSource {
  Task<String> getStringAsync();
}
