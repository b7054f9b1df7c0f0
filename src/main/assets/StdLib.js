// Helpers shared by the feedback rules.
function isPresent(value) {
  return value !== null && value !== undefined;
}

function feedback(category, payload, weight) {
  var result = { category: {}, weight: weight || 1 };
  result.category[category] = payload || {};
  return JSON.stringify(result);
}
